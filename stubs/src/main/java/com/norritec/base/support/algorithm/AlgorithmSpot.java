/*
 * Stand-in for the host framework: what every algorithm spot has. The host gives the spot its
 * inputs through the spot's setters, calls invoke(), then reads the spot's getters.
 */
package com.norritec.base.support.algorithm;

public interface AlgorithmSpot {

	void invoke();
}
