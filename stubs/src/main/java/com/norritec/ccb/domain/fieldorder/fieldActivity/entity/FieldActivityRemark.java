/*
 * Stand-in for the host framework: a field activity remark (CI_FA_FA_REM), keyed by FA_ID,
 * FA_REM_CD; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity.FieldActivityRemarkCode;

public interface FieldActivityRemark extends CompositeKeyedBusinessEntity<FieldActivityRemark> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityRemark_Id getId();

	public FieldActivity fetchIdFieldActivity();

	public FieldActivityRemarkCode fetchIdFieldActivityRemark();

	public FieldActivityRemark_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityRemark> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityRemark> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivity> fieldActivity = new ManyToOnePropertyValue<FieldActivity>(this, "fieldActivity", "CI_FA_FA_REM", FieldActivity.class, "FA_ID");

		public final ManyToOnePropertyValue<FieldActivityRemarkCode> fieldActivityRemark = new ManyToOnePropertyValue<FieldActivityRemarkCode>(this, "fieldActivityRemark", "CI_FA_FA_REM", FieldActivityRemarkCode.class, "FA_REM_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_FA_REM");

		public final IdProperty<FieldActivityRemark> id = new IdProperty<FieldActivityRemark>(this, "CI_FA_FA_REM", "CI_FA_FA_REM_PK", "CI");
	}
}
