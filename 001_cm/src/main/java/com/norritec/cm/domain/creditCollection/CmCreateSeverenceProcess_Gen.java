package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;

/**
 * Exposes the required soft parameter sevProcTemplate at position 0 as a severance process
 * template. The string value is wrapped in an id, and the entity is then loaded.
 * validateSoftEntityExists reports a value that matches no template. validateParameterTypes calls
 * the getter so that both checks run during parameter validation.
 */
public abstract class CmCreateSeverenceProcess_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmCreateSeverenceProcess {

	public final SeveranceProcessTemplate getSevProcTemplate() {
		String value = getSoftParameter(0);
		if (value == null) {
			final int parameterPosition = 0;
			reportRequiredParameter("sevProcTemplate", parameterPosition);
		}
		SeveranceProcessTemplate_Id templateId = new SeveranceProcessTemplate_Id(
				value);
		SeveranceProcessTemplate severanceProcessTemplate = templateId.getEntity();
		final int parameterPosition = 0;
		validateSoftEntityExists("sevProcTemplate", parameterPosition,
				templateId, severanceProcessTemplate);
		return severanceProcessTemplate;
	}

	protected final void validateParameterTypes() {
		getSevProcTemplate();
	}
}
