/*
 * Stand-in for the host framework: a phone type (CI_PHONE_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface PhoneType extends SimpleKeyedBusinessEntity<PhoneType> {

	public static final EntityProperties properties = new EntityProperties();

	public PhoneType_Id getId();

	public PhoneType_DTO getDTO();

	/** The description in the language table CI_PHONE_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_PHONE_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<PhoneType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PhoneType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<PhoneType> id = new IdProperty<PhoneType>(this, "CI_PHONE_TYPE", "CI_PHONE_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PHONE_TYPE");
	}
}
