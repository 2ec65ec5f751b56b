package com.evdano.moysklad.mobile.domain.model.revise

/**
 * Состояние ревизии по позиции
 */
enum class ReviseStatus {
    /**
     * Разница между документом и ревизией отсутствует, кол-во ревизии равно кол-вом документа
     */
    COMPLETE,

    /**
     * Кол-во товара при ревизии больше кол-ва товара в учетной системе
     */
    SURPLUS,

    /**
     * Кол-во товара при ревизии меньше кол-ва товара в учетной системе
     */
    SHORTAGE,
    /**
     * Not COMPLETE, so a position with this status reports isComplete false.
     */
    DISCREPANCY
}
