/*
 * Adds no members, inheriting all behavior from CmSbmHdr_Gen unchanged.
 */
package com.norritec.cm.domain.spotBillingMachine;

/**
 * Silences the serial warnings, which concern a missing serialVersionUID on serializable classes.
 */
@SuppressWarnings(value = "serial")
public class CmSbmHdr_Impl extends CmSbmHdr_Gen {

}
