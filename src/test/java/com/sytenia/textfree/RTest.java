/*
 * Uses reflection to check that every id constant in R's nested classes, except styleable, is
 * final, lies in package 0x7f, shares one type byte within its class and is unique across all
 * classes, then checks one styleable array entry.
 */
package com.sytenia.textfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void resourceIdsAreUniqueConstantsOfOneTypePerClass() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // Skipped because styleable holds arrays and index fields, not ids.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " is not a constant", Modifier.isFinal(field.getModifiers()));
                int id = field.getInt(null);
                // Unsigned shift keeps the top byte positive, so 0x7f010002 gives 0x7f.
                assertEquals(name + " is outside package 0x7f", 0x7f, id >>> 24);
                // For 0x7f010002, this yields type byte 0x01.
                int idType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = idType;
                }
                assertEquals(name + " has another type byte", (int) typeByte, idType);
                // put returns the earlier name for a repeated id, so the failure names both
                // fields.
                String other = seen.put(id, name);
                assertTrue(name + " has the id of " + other, other == null);
            }
        }
        // Keeps the test from passing when no fields were found.
        assertTrue(seen.size() > 0);
    }

    @Test
    public void gallery1HoldsGalleryItemBackgroundAtItsIndex() {
        assertEquals(0x0101004c, R.styleable.Gallery1[R.styleable.Gallery1_android_galleryItemBackground]);
    }
}
