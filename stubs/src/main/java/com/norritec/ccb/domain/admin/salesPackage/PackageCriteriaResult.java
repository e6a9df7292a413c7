/*
 * Stand-in for the host framework: the result of a rate component criteria comparison, as the
 * comparison spot's getCriteriaResult() returns it. The code only names the type.
 */
package com.norritec.ccb.domain.admin.salesPackage;

public interface PackageCriteriaResult {
}
