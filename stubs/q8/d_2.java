// Stand-in for the crash-reporting library's breadcrumb receiver (not served): a breadcrumb source whose
// breadcrumbs are the analytics events reported to it, each handed to its handler as JSON text.
package q8;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 implements r8.b_2 {
    private r8.a_2 handler;

    @Override
    public void a(r8.a_2 handler) {
        this.handler = handler;
    }

    /** An analytics event of any origin other than "clx". */
    public void onEvent(String name, Bundle params) {
        r8.a_2 handler = this.handler;
        if (handler == null) return;
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) parameters.put(key, JSONObject.wrap(params.get(key)));
            handler.a(new JSONObject().put("name", name).put("parameters", parameters).toString());
        } catch (JSONException e) {
            p8.f_2.f().k("Could not write breadcrumb for event " + name + ".");
        }
    }
}
