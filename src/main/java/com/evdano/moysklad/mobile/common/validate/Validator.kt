/*
 * Chains checks on one string value, such as INN and BIK numbers, integers, decimals, numeric
 * ranges, text length and email, and folds them into a single pass/fail decision. Each check
 * returns the same instance. Once a check fails, the decision stays false and later checks cannot
 * undo it. Most checks also rewrite the stored value, turning commas into dots and removing
 * spaces, so the value read afterwards may differ from the input. Read the result with isValid at
 * the end of the chain.
 */
package com.evdano.moysklad.mobile.common.validate

import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern

open class Validator {

    /**
     * Holds the string under test; validate and the range checks replace it with its normalized
     * form.
     */
    var value: String

    private val EMAIL_REG_EX =
        "^[-A-Za-z0-9_]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
    private val DECIMAL_REG_EX = "^-?[0-9]+[.,]?[0-9]*$"
    private val INT_REG_EX = "^[0-9]{1,}$"

    /**
     * Starts as true and is only ever set to false; every check is skipped once it is false.
     */
    private var decision: Boolean = true

    constructor(param: Int) {
        value = Integer.toString(param)
    }

    constructor(param: String) {
        value = param
    }

    open fun isValid(): Boolean {
        return decision
    }

    /**
     * Requires digits only, then accepts only lengths 10 and 12 whose control digits match, so a
     * 9-digit number fails here.
     */
    open fun isInn(): Validator {
        isInteger()

        if (decision)
            decision =
                    when (value.length) {
                        10 -> checkControlNumber10(value)
                        12 -> checkControlNumber12(value)
                        else -> false
                    }
        return this
    }

    // Checks the control digit of a 10-digit INN
    private fun checkControlNumber10(num: String): Boolean {
        // isInn has already ensured that the value is all digits, so toInt cannot throw on any
        // character.
        val numbersArray = ArrayList<Int>()
        for (c in num.toCharArray()) {
            numbersArray.add(c.toString().toInt())
        }

        var result = true
        val size = numbersArray.size
        if (size == 10) {
            val checkNumber = numbersArray[size - 1]
            // Applies weights 2,4,10,3,5,9,4,6,8 to the first nine digits and reduces the sum mod
            // 11, then mod 10; a sum of 267 gives 3, so the last digit must be 3.
            val checkNumberExpected = ((numbersArray[0] * 2
                    + numbersArray[1] * 4
                    + numbersArray[2] * 10
                    + numbersArray[3] * 3
                    + numbersArray[4] * 5
                    + numbersArray[5] * 9
                    + numbersArray[6] * 4
                    + numbersArray[7] * 6
                    + numbersArray[8] * 8) % 11
                    ) % 10
            if (checkNumber != checkNumberExpected) result = false
        } else result = false
        return result
    }

    // Checks both control digits of a 12-digit INN
    private fun checkControlNumber12(num: String): Boolean {
        val numbersArray = ArrayList<Int>()
        for (c in num.toCharArray()) {
            numbersArray.add(c.toString().toInt())
        }

        var result = true
        val size = numbersArray.size
        if (size == 12) {
            val checkTenNumber = numbersArray[size - 2]
            // The eleventh digit uses weights 7,2,4,10,3,5,9,4,6,8 over the first ten digits, with
            // the same mod 11 then mod 10 reduction.
            val checkTenNumberExpected =
                (((numbersArray[0] * 7
                        + numbersArray[1] * 2
                        + numbersArray[2] * 4
                        + numbersArray[3] * 10
                        + numbersArray[4] * 3
                        + numbersArray[5] * 5
                        + numbersArray[6] * 9
                        + numbersArray[7] * 4
                        + numbersArray[8] * 6
                        + numbersArray[9] * 8) % 11
                        ) % 10
                        )
            if (checkTenNumber != checkTenNumberExpected) {
                result = false
            } else {
                val checkEnveventhNumber = numbersArray[size - 1]
                // Checked only if the eleventh digit matched; it uses weights
                // 3,7,2,4,10,3,5,9,4,6,8 over the first eleven digits, including the eleventh
                // digit that was just verified.
                val checEnveventhNumberExpected =
                    (((numbersArray[0] * 3
                            + numbersArray[1] * 7
                            + numbersArray[2] * 2
                            + numbersArray[3] * 4
                            + numbersArray[4] * 10
                            + numbersArray[5] * 3
                            + numbersArray[6] * 5
                            + numbersArray[7] * 9
                            + numbersArray[8] * 4
                            + numbersArray[9] * 6
                            + numbersArray[10] * 8) % 11
                            ) % 10
                            )

                if (checkEnveventhNumber != checEnveventhNumberExpected) result = false
            }
        } else result = false
        return result
    }

    /**
     * Both bounds are exclusive: between(1, 10) accepts 5 but rejects 1 and 10; a min that is not
     * below max fails at once.
     */
    open fun between(min: Int, max: Int): Validator {
        if (min < max) {
            moreThan(min)
            lessThan(max)
        } else {
            decision = false
        }
        return this
    }

    open fun lessThan(max: Int): Validator {
        if (decision) {
            // isDecimal updates the decision itself, so a non-numeric value leaves it false and
            // the comparison is skipped, which keeps BigDecimal from receiving text it cannot
            // parse.
            if (isDecimal().isValid()) {
                value = value.replace(",", ".").replace(" ".toRegex(), "")
                val maxBigDec = BigDecimal(max)
                val valueBigDec = BigDecimal(value)

                decision = valueBigDec < maxBigDec
            }
        }
        return this
    }

    open fun moreThan(min: Int): Validator {
        if (decision) {
            if (isDecimal().isValid()) {
                value = value.replace(",", ".").replace(" ".toRegex(), "")
                val minBigDec = BigDecimal(min)
                val valueBigDec = BigDecimal(value)

                decision = valueBigDec > minBigDec
            }
        }
        return this
    }

    open fun isBik(): Validator {
        isInteger()
        if (decision) {
            // A BIK passes only as exactly nine digits.
            decision = value.length == 9
        }
        return this
    }

    /**
     * Accepts an optional minus, then digits, an optional separator and more digits, for example
     * "-12.5" or "3.".
     */
    open fun isDecimal(): Validator {
        validate(DECIMAL_REG_EX)
        return this
    }

    open fun isTextLengthLessThan(length: Int): Validator {
        if (decision) {
            // The limit is inclusive: with length 5, "abcde" passes and "abcdef" fails.
            decision = value.length <= length
        }
        return this
    }

    /**
     * One or more digits with no sign, so "-5" fails.
     */
    open fun isInteger(): Validator {
        validate(INT_REG_EX)
        return this
    }

    open fun isEmail(): Validator {
        validate(EMAIL_REG_EX)
        return this
    }

    // Normalizes the value (commas to dots, spaces removed) before matching
    fun validate(regEx: String) {
        val pattern: Pattern
        val matcher: Matcher
        pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE)
        // The value is normalized even when the decision is already false, but the decision
        // changes only while it is still true.
        value = value.replace(",", ".").replace(" ".toRegex(), "")
        matcher = pattern.matcher(value)

        if (decision) decision = matcher.matches()
    }

}
