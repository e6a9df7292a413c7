/*
 * Stand-in for the host framework: a case type (CI_CASE_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface CaseType extends SimpleKeyedBusinessEntity<CaseType> {

	public static final EntityProperties properties = new EntityProperties();

	public CaseType_Id getId();

	public ApplicationService_Id getApplicationServiceId();

	public CaseTypeCaseStatues getCaseStatues();

	public CaseTypeCharacteristicTypeCaseTypes getCharacteristicTypeCaseTypes();

	public CaseType_DTO getDTO();

	/** The description in the language table CI_CASE_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_CASE_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<CaseType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CaseType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ApplicationService> applicationServiceId = new ManyToOnePropertyValue<ApplicationService>(this, "applicationServiceId", "CI_CASE_TYPE", ApplicationService.class, "APP_SVC_ID");

		public final CaseStatues caseStatues = new CaseStatues(this, "caseStatues", "CI_CASE_STATUS");

		public final CharacteristicTypeCaseTypes characteristicTypeCaseTypes = new CharacteristicTypeCaseTypes(this, "characteristicTypeCaseTypes", "CI_CASE_TYPE_CHAR");

		public final IdProperty<CaseType> id = new IdProperty<CaseType>(this, "CI_CASE_TYPE", "CI_CASE_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CASE_TYPE");

		public static class CaseStatues extends ChildCollectionProperty {

			CaseStatues(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CaseStatus.properties;
			}
		}

		public static class CharacteristicTypeCaseTypes extends ChildCollectionProperty {

			CharacteristicTypeCaseTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CharacteristicTypeCaseType.properties;
			}
		}
	}
}
