// Stand-in for ML Kit's RemoteModelManager (not served): only its registration entry is built here.
package la;

import com.google.firebase.inject.Provider;

public class d_2 {
    public static class a_2 {
        private final Class<? extends c_2> modelClass;
        private final Provider<?> managerProvider;

        public a_2(Class<? extends c_2> modelClass, Provider<?> managerProvider) {
            this.modelClass = modelClass;
            this.managerProvider = managerProvider;
        }
    }
}
