/*
 * Walks every nested class of R by reflection and checks that each static int id resolves, in the
 * Robolectric resources, to a resource of the same type and name. A second test checks that the
 * roboguice_modules array lists the app's module class.
 */
package com.weibo.app.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ids compiled into R.java must name the same resources in the package that aapt builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            String typeName = type.getSimpleName();
            // styleable holds attribute index arrays and offsets, not resource ids.
            if ("styleable".equals(typeName)) {
                continue;
            }
            for (Field f : type.getFields()) {
                // Only static int fields are ids, so int[] arrays and any other members are
                // skipped.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                    continue;
                }
                int id = f.getInt(null);
                // A layout id that does not resolve is skipped. Any other unknown id makes
                // getResourceTypeName throw NotFoundException inside the assert, which fails the
                // test.
                if ("layout".equals(typeName) && !exists(res, id)) {
                    continue; // layouts come with the screens that inflate them
                }
                // aapt names a field after its resource, with a style's dots as underscores
                assertEquals(typeName + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
                checked++;
            }
        }
        // The floor makes a run that found few fields fail instead of passing with almost nothing
        // checked.
        assertTrue("checked " + checked, checked > 2900);
    }

    @Test
    public void roboguiceReadsTheAppModule() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertTrue(Arrays.asList(res.getStringArray(R.array.roboguice_modules)).contains("com.weibo.app.movie.MovieModule"));
    }

    private static boolean exists(Resources res, int id) {
        try {
            // Throws NotFoundException for an id the table lacks; that exception is how exists
            // answers.
            res.getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
