/*
 * Stand-in for the host framework: answers the checks of a value of CharacteristicEntityLookup.
 */
package com.norritec.base.api.lookup;

public class CharacteristicEntityLookup_Gen extends CharacteristicEntityLookup_Impl {
}
