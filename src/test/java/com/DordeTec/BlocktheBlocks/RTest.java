/*
 * Checks that each field in R's nested classes names a resource, by packaging the manifest and res
 * folder with aapt, dumping the package's resource table as text, and searching that text.
 */
package com.DordeTec.BlocktheBlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesAResource() throws Exception {
        // The test fails unless aapt exits with 0.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-F", "target/resources.ap_").inheritIO().start().waitFor());
        Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
        // Dots become underscores so that dotted resource names match the underscore form that R
        // field names use.
        String text = new String(dump.getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // A field passes only if ":type/name:" appears in the text, where type is the
                // nested class's simple name; a failing field's name becomes the assertion
                // message.
                assertTrue(field.getName(), text.contains(":" + type.getSimpleName() + "/" + field.getName() + ":"));
            }
        }
    }
}
