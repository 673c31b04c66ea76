/*
 * Data-binding mapper with no layouts of its own. getDataBinder returns null for any view and
 * layout, getLayoutId returns 0 for any tag, and convertBrIdToString returns an empty string. Any
 * binding work must therefore come from the mapper in collectDependencies. The static blocks fill
 * a SparseArray with 0 mapped to "_all", but only in local variables.
 */
package com.test.alarmclock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    static {
        final SparseIntArray layoutIdLookup = new SparseIntArray(0);
    }

    public static class InnerLayoutIdLookup {

        static {
            final HashMap<String, Integer> sKeys = new HashMap<>(0);
        }
    }

    public static class InnerBrLookup {

        static {
            final SparseArray<String> sKeys = new SparseArray<>(1);
            sKeys.put(0, "_all");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return "";
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the single mapper from the androidx base adapters library, which the data-binding
        // framework also asks when it looks up bindings.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
