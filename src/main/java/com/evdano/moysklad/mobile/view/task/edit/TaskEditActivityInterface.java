/*
 * Callbacks to the host activity for closing the editor, with or without a result code.
 */
package com.evdano.moysklad.mobile.view.task.edit;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;

public interface TaskEditActivityInterface extends BaseFragmentInterface {
    void closeScreen();
    void closeScreen(int result);
}
