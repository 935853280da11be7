/*
 * Turns reader enums for lock types, memory banks and lockable memory areas into localized display
 * text by picking a resource key and looking it up in the component's messages bundle. Each when
 * is an expression with no else branch, so a new enum constant causes a compile error until it
 * gets a key.
 */
@file:JvmName("AccessKt")

package views

import com.rfid.reader.IReader
import tornadofx.Component
import tornadofx.get

fun Component.desc(lockType: IReader.LockType): String {
    val key: String = when (lockType) {
        IReader.LockType.OpenLockType -> "lockTypeOpen"
        IReader.LockType.LockLockType -> "lockTypeLock"
        IReader.LockType.ForeverOpenLockType -> "lockTypeLockOpenPerpetual"
        IReader.LockType.ForeverLockLockType -> "lockTypeLockLockPerpetual"
    }
    return messages[key]
}

fun Component.desc(memory: IReader.MemoryBank): String {
    val key: String = when (memory) {
        IReader.MemoryBank.PasswordMemory -> "memoryPassword"
        IReader.MemoryBank.EPCMemory -> "memoryEPC"
        IReader.MemoryBank.TIDMemory -> "memoryTID"
        IReader.MemoryBank.UserMemory -> "memoryUser"
    }
    return messages[key]
}

fun Component.desc(lockMemory: IReader.LockMemory): String {
    val key = when (lockMemory) {
        // User, TID and EPC reuse the memory bank keys, so both mappings show identical text for
        // these areas.
        IReader.LockMemory.UserMemoryLock -> "memoryUser"
        IReader.LockMemory.TIDMemoryLock -> "memoryTID"
        IReader.LockMemory.EPCMemoryLock -> "memoryEPC"
        IReader.LockMemory.AccessPasswordMemoryLock -> "memoryAccessPassword"
        IReader.LockMemory.KillPasswordMemoryLock -> "memoryKillPassword"
    }
    return messages[key]
}
