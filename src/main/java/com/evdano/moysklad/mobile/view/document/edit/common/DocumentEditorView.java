package com.evdano.moysklad.mobile.view.document.edit.common;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.common.FieldType;

import java.util.Date;
import java.util.List;

/**
 * Интерфейс для представления редактора документов
 */
public interface DocumentEditorView extends IView {

    /**
     * Показать пользователю экран
     *
     * @param model модель текущего редактора
     */
    void showScreen(AbstractEditCommonModel model);

    /**
     * Показать пользователю диалог закрытия
     */
    void showCloseDialog();

    /**
     * Закрыть экран с кодом результата
     * @param resultCode код результата
     */
    void closeScreen(int resultCode);

    /**
     * Closes the screen without passing a result code.
     */
    void closeScreen();


    /**
     * Показать экран для выбора даты или времени
     *
     * @param date дата, которая уже есть
     */
    void showDateTimeDialog(FieldType type, Date date);

    void showDateDialog(FieldType type, Date date);

    /**
     * Показать словарь
     *
     * @param dictionary  тип словаря
     * @param currentItem текущий объект
     * @param items       элементы словаря
     */
    <T> void showOfflineDictionary(FieldType dictionary, T currentItem,  List<T> items);

    /**
     * Показать словарь
     *  @param dictionary  тип словаря
     * @param currentItem текущий объект
     */
    <T> void showDictionary(FieldType dictionary, T currentItem);

    <T> void showDictionary(FieldType dictionary, T currentItem, Id counterpartyId, Id organizationId);

    <T> void showCustomEntityDictionary(FieldType dictionary, T currentItem, Id attrId, Id customEntityId, String name);


    void enableDraftField(boolean isShared);

    /**
     * requestCode is forwarded from onAttributeDictionaryPressed. The presenter always passes the
     * current date as date.
     */
    void showDateTimeAttrDialog(int requestCode, Id attributeId, Date date);

    <T> void showDictionary(FieldType fieldType, T dictionaryItem, Id attrId, String name);
}
