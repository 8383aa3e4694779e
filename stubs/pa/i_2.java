// Stand-in for ML Kit translate's translator component (not served): holds its parts.
package pa;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

public class i_2 {
    private final com.google.mlkit.nl.translate.internal.d_2 storage;
    private final ModelFileHelper files;
    private final com.google.mlkit.nl.translate.internal.s_2 statistics;

    public i_2(com.google.mlkit.nl.translate.internal.d_2 storage, ModelFileHelper files, com.google.mlkit.nl.translate.internal.s_2 statistics) {
        this.storage = storage;
        this.files = files;
        this.statistics = statistics;
    }
}
