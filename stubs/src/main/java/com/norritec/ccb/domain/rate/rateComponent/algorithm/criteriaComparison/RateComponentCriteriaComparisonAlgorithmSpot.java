/*
 * Stand-in for the host framework: the algorithm spot RateComponentCriteriaComparisonAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaComparison;

import com.norritec.base.support.algorithm.AlgorithmSpot;

public interface RateComponentCriteriaComparisonAlgorithmSpot extends AlgorithmSpot {
}
