/*
 * Stand-in for the host framework: answers the checks of a value of ServiceQuantityRuleLookup.
 */
package com.norritec.ccb.api.lookup;

public class ServiceQuantityRuleLookup_Gen extends ServiceQuantityRuleLookup_Impl {
}
