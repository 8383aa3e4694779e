// Stand-in for ML Kit's RemoteModel (not served): a model's name, base model and type.
package la;

import java.util.Objects;

public abstract class c_2 {
    private final String modelName;
    private final na.a_2 baseModel;
    private final ma.m_2 modelType;

    protected c_2(String modelName, na.a_2 baseModel, ma.m_2 modelType) {
        this.modelName = modelName;
        this.baseModel = baseModel;
        this.modelType = modelType;
    }

    public String b() {
        return modelName;
    }

    public String d() {
        return modelName;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) object;
        return Objects.equals(modelName, other.modelName) && baseModel == other.baseModel && modelType == other.modelType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(modelName, baseModel, modelType);
    }
}
