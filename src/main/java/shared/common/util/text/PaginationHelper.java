package shared.common.util.text;

import androidx.databinding.DataBinderMapper;

import java.util.List;

/**
 * What the module data binding mappers depend on: the library's base adapters mapper and the
 * base module's mapper (com.calvera.baseresource).
 */
public class PaginationHelper {

    public static void addDependencies(List<DataBinderMapper> result) {
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // by name, as the base module's mapper comes into the build after this class
        try {
            result.add((DataBinderMapper) Class.forName("com.calvera.baseresource.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException ignored) {
            // not in the build yet
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
