/*
 * Creates view models by reflection. A view model constructor taking the API client and a
 * repository gets the shared repository for its module, and any other view model is built with its
 * no-argument constructor. Repositories are cached by module and class name, so screens of one
 * module share one instance and its init runs only once.
 */
package base.core.bind.mvvm.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.net.ApiClient;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the screens' view models: each gets the API client and its module's repository, one
 * repository per module, made from the API client.
 */
public class ViewModelFactories {

    private static final ViewModelFactories INSTANCE = new ViewModelFactories();

    private final Map<String, Object> repositories = new HashMap<>();

    /**
     * The context is unused; every caller gets the same instance.
     */
    public static ViewModelFactories getInstance(Context context) {
        return INSTANCE;
    }

    public ViewModelProvider.Factory create(String module, Class<?> repositoryClass) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    ApiClient apiClient = ApiClient.getInstance();
                    for (Constructor<?> constructor : modelClass.getConstructors()) {
                        Class<?>[] types = constructor.getParameterTypes();
                        // The first public constructor found with exactly two parameters wins: the
                        // first must be ApiClient itself, and the second must accept the
                        // repository class, e.g. a BaseRepository parameter.
                        if (types.length == 2 && types[0] == ApiClient.class && types[1].isAssignableFrom(repositoryClass)) {
                            return modelClass.cast(constructor.newInstance(apiClient, repository(module, repositoryClass)));
                        }
                    }
                    return modelClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // Covers a missing no-argument constructor as well as exceptions thrown inside
                    // a constructor, which arrive as InvocationTargetException.
                    throw new IllegalStateException("cannot make " + modelClass.getName(), e);
                }
            }
        };
    }

    /**
     * Synchronized so two screens asking at once cannot build and init the same repository twice;
     * the repository class needs a public constructor taking ApiClient.
     */
    private synchronized Object repository(String module, Class<?> repositoryClass) throws ReflectiveOperationException {
        String key = module + "/" + repositoryClass.getName();
        Object repository = repositories.get(key);
        if (repository == null) {
            repository = repositoryClass.getConstructor(ApiClient.class).newInstance(ApiClient.getInstance());
            if (repository instanceof BaseRepository) {
                ((BaseRepository) repository).init();
            }
            repositories.put(key, repository);
        }
        return repository;
    }
}
