/*
 * Abstract base for the duplicate-characteristic check; it declares no soft parameters, so
 * validateParameterTypes has nothing to read.
 */
package com.norritec.cm.domain.admin.common;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Enter Status Validation
 */
abstract public class CmCaseCharDupValidation_Gen extends AbstractAlgorithmComponent implements CmCaseCharDupValidation {
	protected final void validateParameterTypes() {}
}
