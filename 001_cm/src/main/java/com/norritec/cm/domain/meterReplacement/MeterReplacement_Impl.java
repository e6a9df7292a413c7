/*
 * Provides the concrete entity class; it adds nothing and takes every member from
 * MeterReplacement_Gen.
 */
package com.norritec.cm.domain.meterReplacement;

@SuppressWarnings({"rawtypes","unchecked"})
public class MeterReplacement_Impl extends MeterReplacement_Gen {

}
