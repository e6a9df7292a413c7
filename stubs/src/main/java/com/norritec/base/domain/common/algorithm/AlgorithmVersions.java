/*
 * Stand-in for the host framework: the versions of an algorithm (rows of CI_ALG_VER with its
 * ALG_CD).
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.SimpleEntityList;

public interface AlgorithmVersions extends SimpleEntityList<AlgorithmVersion> {

	public Algorithm getOwner();

	public AlgorithmVersion_DTO newChildDTO();
}
