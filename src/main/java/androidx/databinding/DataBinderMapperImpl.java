package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * The app's entry mapper that DataBindingUtil loads by name: the app's own layouts first, then the
 * mappers they depend on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final com.example.compass.DataBinderMapperImpl appMapper = new com.example.compass.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = appMapper.getDataBinder(bindingComponent, view, layoutId);
        if (binding != null) return binding;
        for (Object mapper : (List<?>) appMapper.collectDependencies()) {
            binding = ((DataBinderMapper) mapper).getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }
}
