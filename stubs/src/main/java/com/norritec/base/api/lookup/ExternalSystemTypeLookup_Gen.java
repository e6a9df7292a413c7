/*
 * Stand-in for the host framework: answers the checks of a value of ExternalSystemTypeLookup.
 */
package com.norritec.base.api.lookup;

public class ExternalSystemTypeLookup_Gen extends ExternalSystemTypeLookup_Impl {
}
