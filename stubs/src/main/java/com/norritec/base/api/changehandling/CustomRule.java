/*
 * Stand-in for the host framework: a validation rule whose check is the code of a custom
 * validation class (a new instance for each check): validateAdd on an add, validateChangeOnly on
 * a change, validateAddOrChange on both, validateDelete on a delete, then validateSave.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class CustomRule extends ValidationRule {

	private final Class<? extends AbstractCustomValidation> validationClass;

	public CustomRule(String name, String description, Class<? extends AbstractCustomValidation> validationClass) {
		super(name, description);
		this.validationClass = validationClass;
	}

	public Class<? extends AbstractCustomValidation> getValidationClass() {
		return validationClass;
	}

	@Override
	public void validate(BusinessEntity entity, DataTransferObject originalValues, ChangeDetail changeDetail) {
		AbstractCustomValidation validation;
		try {
			java.lang.reflect.Constructor<? extends AbstractCustomValidation> constructor = validationClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			validation = constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the custom validation " + validationClass.getName(), e);
		}
		if (changeDetail.isAdd()) {
			validation.validateAdd(entity);
			validation.validateAddOrChange(entity, null);
		} else if (changeDetail.isChange()) {
			validation.validateChangeOnly(entity, originalValues);
			validation.validateAddOrChange(entity, originalValues);
		} else {
			validation.validateDelete(originalValues);
		}
		validation.validateSave(entity, changeDetail);
	}
}
