/*
 * Reflects over R's nested classes, checking each public int id for package byte 0x7f, a type byte
 * shared within its class yet unique across classes, and global uniqueness.
 */
package com.sytenia.development1687;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    // An id is 0xPPTTEEEE: package 0x7f, one type byte per nested class, each id once.
    @Test
    public void idsFollowPackageTypeEntryLayout() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // The first field sets the expected type byte for its whole class.
            int typeByte = (type.getFields()[0].getInt(null) >> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", types.add(typeByte));
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For 0x7f020001, this gives 0x7f and the next check gives 0x02.
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Every add succeeded, so this counts the nested classes.
        assertEquals(8, types.size());
    }
}
