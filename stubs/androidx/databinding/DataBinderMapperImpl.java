// Stands in for what the data-binding processor generates (no Gradle build here): DataBindingUtil
// instantiates this class by name; it merges the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new gps.brasil.mapas.directions.online.DataBinderMapperImpl());
    }
}
