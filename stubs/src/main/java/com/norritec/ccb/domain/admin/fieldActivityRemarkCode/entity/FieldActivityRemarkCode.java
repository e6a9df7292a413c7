/*
 * Stand-in for the host framework: a field activity remark code (CI_FA_REM), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface FieldActivityRemarkCode extends SimpleKeyedBusinessEntity<FieldActivityRemarkCode> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityRemarkCode_Id getId();

	public FieldActivityRemarkCode_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityRemarkCode> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityRemarkCode> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<FieldActivityRemarkCode> id = new IdProperty<FieldActivityRemarkCode>(this, "CI_FA_REM", "CI_FA_REM_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_REM");
	}
}
