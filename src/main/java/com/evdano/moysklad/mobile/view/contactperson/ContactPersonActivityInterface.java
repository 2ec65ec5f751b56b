/*
 * Operations a contact person screen offers its fragments: closing with or without a result, and
 * showing or hiding a blocking progress dialog.
 */
package com.evdano.moysklad.mobile.view.contactperson;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;

public interface ContactPersonActivityInterface extends BaseFragmentInterface {

    void closeScreen();
    void closeScreen(int result, ContactPerson contactPerson);
    void showBlockingProgressDialog(boolean show);

}
