/*
 * Checks how Account.parse reads the getStatus fixture JSON into licence and product answers. Each
 * test loads its own copy of the fixture through status(), changes only the fields it needs, then
 * parses and asserts, so edits never carry over from one test to another.
 */
package com.zentato.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentato.android.model.Account.Product;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The account status that the start's licence gate reads (AppStartFragment: account.hasLicensedModules), parsed from the
 * JSON the server sends for getStatus.do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountTest {

    /**
     * Reads the resource afresh on each call, so callers may change the returned object freely; if
     * the resource were missing, getResourceAsStream would return null and reading it would throw.
     */
    private static JSONObject status() throws Exception {
        try (InputStream in = AccountTest.class.getResourceAsStream("/fixtures/account-status.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void accountWithoutLicensedModulesIsUnlicensed() throws Exception {
        // The unchanged fixture is expected to yield no licensed module, no trial, an individual
        // user and no product at all.
        Account account = Account.parse("demo@example.com", "csrf", status());
        assertFalse(account.hasLicensedModules());
        assertFalse(account.isFreeTrial());
        assertTrue(account.isIndividualUser());
        for (Product product : Product.values()) {
            assertFalse(product.name(), account.hasProduct(product));
        }
        assertEquals("demo@example.com", account.getUserName());
    }

    @Test
    public void anyLicensedModuleLicensesTheAccount() throws Exception {
        JSONObject json = status();
        // One entry with any code is enough here; the test checks that the list is non-empty, not
        // what the module is.
        json.put("licensedModuleList", new JSONObject().put("7", "Dermatology"));
        assertTrue(Account.parse("demo@example.com", "csrf", json).hasLicensedModules());
    }

    // the product-code masks of Account
    private static final long DENTAL_ORAL = 1048576L, NOT_ESSENTIALS = 36536320L, PEDIATRICS = 1236975768576L;

    @Test
    public void productCodeBitsSelectTheProducts() throws Exception {
        JSONObject json = status();
        JSONObject contract = json.getJSONObject("contract");
        // dental alone: no essentials or complete without pediatrics
        contract.put("productCode", Long.toString(DENTAL_ORAL));
        // Each put replaces productCode in the same contract object, so every parse sees only the
        // latest code and never a mix of earlier ones.
        Account dental = Account.parse("u", "c", json);
        assertTrue(dental.hasProduct(Product.DENTAL_ORAL));
        assertFalse(dental.hasProduct(Product.PEDIATRICS));
        assertFalse(dental.hasProduct(Product.ESSENTIALS));
        // dental + pediatrics + a not-essentials bit: all four
        contract.put("productCode", Long.toString(DENTAL_ORAL | PEDIATRICS | NOT_ESSENTIALS));
        Account complete = Account.parse("u", "c", json);
        for (Product product : Product.values()) {
            assertTrue(product.name(), complete.hasProduct(product));
        }
        // a code that is no number is logged and counts as no product
        contract.put("productCode", "abc");
        assertFalse(Account.parse("u", "c", json).hasProduct(Product.DENTAL_ORAL));
    }
}
