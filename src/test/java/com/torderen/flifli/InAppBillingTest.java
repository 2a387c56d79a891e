/*
 * Opens the store from the win page's in-app button and checks that Buy, when no purchase has been
 * set as paid, shows the refusal text.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
    @Test
    public void storeOpensFromWinPageAndBuyReportsTheUnpaidAnswer() {
        WinPage win = WinPageTest.show(2, 20);
        win.findViewById(R.id.buttonInApp).performClick();
        InAppBilling store = Host.next(win, InAppBilling.class);
        // PlayBilling answers false unless setPaid(true) was called first.
        store.findViewById(R.id.buttonBuy).performClick();
        assertEquals("Purchase did not go through", text(store, R.id.textViewPurchase));
    }
}
