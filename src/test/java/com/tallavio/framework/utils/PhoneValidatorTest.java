/*
 * Checks PhoneValidator.isValid: two 11-digit numbers starting with 1 pass, while null, empty, a
 * 12 prefix, 10 or 12 digits, a letter or a leading space fail.
 */
package com.tallavio.framework.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhoneValidatorTest {
    @Test
    public void acceptsOnlyMainlandMobileNumbers() {
        assertTrue(PhoneValidator.isValid("13800138000"));
        assertTrue(PhoneValidator.isValid("19912345678"));
        for (String bad : new String[]{null, "", "12800138000", "1380013800", "138001380001", "1380013800a", " 13800138000"}) {
            assertFalse(bad, PhoneValidator.isValid(bad));
        }
    }
}
