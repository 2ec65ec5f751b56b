/*
 * Runs under Robolectric and drives each binding class found in the source folder by reflection.
 * The test method lists and sorts the file names, inflate() picks the static factory that the
 * class offers, and collectMissingViews() walks the binding's public fields recursively. Failures
 * are gathered per class rather than thrown, so one run reports every broken binding at once. Each
 * report line holds the class name and either the paths of the null fields or the thrown cause.
 */
package com.evdano.moysklad.mobile2.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every ViewBinding class of this package through its own inflate() and checks that each
 * bound view, and each view of an included layout's binding, was found. The classes are taken from
 * the source folder, so none is skipped: a binding that is not compiled yet fails as not found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /**
     * The path is relative, so the test must run with the module directory as its working
     * directory. From anywhere else File.list gives null and the first assertion fails.
     */
    private static final String SOURCES = "src/main/java/com/evdano/moysklad/mobile2/databinding";

    @Test
    public void everyBindingInflatesAndFindsAllItsViews() {
        // Wraps the application in AppTheme so that theme attributes used by the layouts resolve
        // during inflation.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        String[] names = new File(SOURCES).list((dir, name) -> name.endsWith("Binding.java"));
        assertTrue("no binding sources in " + SOURCES, names != null && names.length > 0);
        // File.list gives no guaranteed order, so sorting keeps the order of the failure report
        // stable between runs.
        Arrays.sort(names);

        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Strips the extension: FooBinding.java gives FooBinding, the simple name that the
            // class is loaded by.
            String simpleName = name.substring(0, name.length() - ".java".length());
            try {
                // The class is loaded from this test's own package, which must match the folder
                // that SOURCES points at.
                Class<?> type = Class.forName(getClass().getPackage().getName() + "." + simpleName);
                ViewBinding binding = inflate(type, inflater, context);
                List<String> missing = new ArrayList<>();
                collectMissingViews(binding, simpleName, missing);
                if (!missing.isEmpty()) {
                    failures.add(simpleName + ": null " + missing);
                }
            } catch (Throwable e) {
                // Reflective calls wrap what inflate() throws in InvocationTargetException, so its
                // cause is reported instead. Any other throwable, such as a ClassNotFoundException
                // for a binding that is not compiled, is reported as it is.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                failures.add(simpleName + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + names.length + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** Layouts with a merge root take the parent that they are inflated into. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater,
            ContextThemeWrapper context) throws ReflectiveOperationException {
        try {
            // Tried first because most bindings offer inflate(LayoutInflater). A binding whose
            // layout has a merge root lacks it, and the NoSuchMethodException switches to the
            // two-argument form.
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            // A fresh FrameLayout serves as the parent. If this form is missing too, the
            // NoSuchMethodException reaches the caller and is recorded as that class's failure.
            return (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
        }
    }

    /**
     * Records each null as a dotted path starting from the class name, for example
     * FooBinding.bar.baz for a null field baz inside the binding held by field bar.
     */
    private static void collectMissingViews(ViewBinding binding, String path, List<String> missing)
            throws IllegalAccessException {
        if (binding.getRoot() == null) {
            missing.add(path + ".root");
        }
        // Only public fields are visited, inherited ones included. Static fields belong to no
        // instance and hold no bound view, so they are skipped.
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            if (value == null) {
                missing.add(path + "." + field.getName());
            } else if (value instanceof ViewBinding) {
                // Descends into the binding of an included layout, appending the field name to the
                // path so that nested nulls stay traceable.
                collectMissingViews((ViewBinding) value, path + "." + field.getName(), missing);
            }
        }
    }
}
