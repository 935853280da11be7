/*
 * Provides form validators for TornadoFX components that return an error from the given
 * ValidationContext, or null or the caller's extra check when the input passes. Message text comes
 * from keys in the component's resource bundle. The built-in checks run first, and the optional
 * validator lambda runs only on input that passed them.
 */
package util

import cn.hutool.core.lang.Validator
import tornadofx.Component
import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import tornadofx.format
import tornadofx.get
import tornadofx.isInt

fun Component.commonValidator(context: ValidationContext, s:String?, max:Int=Int.MAX_VALUE,min:Int=0,validator:(String)->ValidationMessage?={null}) = when {
    s == null -> context.error(messages["msg_must_not_empy"])
    else -> {
        // This is reached only for non-null input, and the assertion fires only when JVM
        // assertions are enabled.
        assert(min >= 0 ) {"min length must >= 0"}
        val len = s.length
        when {
            len < min -> context.error(messages.format("must_ge", min))
            len > max -> context.error(messages.format("must_le", max))
            else -> validator(s)
        }
    }
}

fun Component.intValidator(
    context: ValidationContext,
    s:String?,
    max : Int = Int.MAX_VALUE,
    min:Int= Int.MIN_VALUE,
    mustBeEven : Boolean = false,
    mustBeOdd:Boolean = false,
    validator:(Int) -> ValidationMessage? = {null}) = when {
    s==null -> context.error(messages["msg_must_not_empy"])
    !s.isInt() -> context.error(messages["msg_must_be_int"])
    else -> {
        val i = s.toInt()
        when {
            i<min -> context.error(messages.format("must_ge",min))
            i>max -> context.error(messages.format("must_le",max))
            // The range checks take priority over parity. The != 0 test also catches negative odd
            // values, since -3 % 2 is -1.
            mustBeEven && i%2 !=0 -> context.error(messages["must_be_even"])
            mustBeOdd && i%2 == 0 -> context.error(messages["must_be_odd"])
            else -> validator(i)
        }
    }
}

fun Component.ipValidator(context: ValidationContext, s:String?) =
    if(!Validator.isIpv4(s)) context.error(messages["msg_invalid_ip"]) else null


fun Component.portValidator(context: ValidationContext, s:String?) =
    intValidator(context, s, max = 65535,min = 1)

/**
 * Null counts as length 0, so it passes, and no minimum is checked.
 */
fun Component.lengthValidator(context: ValidationContext, s:String?,max:Int) =
    if((s?.length ?:0) > max) context.error(messages.format("must_le",max)) else null

const val fmt = "\\d\\d\\d\\d-[\\d]{1,2}-[\\d]{1,2} [\\d]{1,2}:[\\d]{1,2}:[\\d]{1,2}"
val fmtPattern = fmt.toRegex()

fun isValidTimeFmt(str:String) = fmtPattern.matches(str.trim())

/**
 * Unlike isValidTimeFmt, this does not trim its input, and null is matched as an empty string, so
 * null fails.
 */
fun Component.timeValidator(context: ValidationContext, s:String?) =
    if(!fmtPattern.matches(s ?:"")) context.error("") else null // format validation error

fun Component.hexStringValidator(context: ValidationContext, s:String?,validator:(String?)->ValidationMessage?={null}) =
    try {
        // Null skips the parity check and goes straight to validator. Any exception from the
        // conversion becomes the invalid-hex error.
        if(s?.hexByteArray?.let { it.size % 2 != 0 } == true)
            context.error(messages["msg_len_must_be_even"])
        else validator(s)
    }catch (e:Throwable){
        context.error(messages["msg_invalid_hex_str"])
    }
