/*
 * Stand-in for the host framework: a severance event field activity (CI_SEV_EVT_FA), keyed by
 * SEV_PROC_ID, EVT_SEQ, FA_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface SeveranceEventFieldActivity extends CompositeKeyedBusinessEntity<SeveranceEventFieldActivity> {

	public static final EntityProperties properties = new EntityProperties();

	public SeveranceEventFieldActivity_Id getId();

	public SeveranceEvent fetchIdSeveranceEvent();

	public FieldActivity fetchIdFieldActivity();

	public SeveranceEventFieldActivity_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SeveranceEventFieldActivity> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SeveranceEventFieldActivity> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<SeveranceEvent> severanceEvent = new ManyToOnePropertyValue<SeveranceEvent>(this, "severanceEvent", "CI_SEV_EVT_FA", SeveranceEvent.class, "SEV_PROC_ID", "EVT_SEQ");

		public final ManyToOnePropertyValue<FieldActivity> fieldActivity = new ManyToOnePropertyValue<FieldActivity>(this, "fieldActivity", "CI_SEV_EVT_FA", FieldActivity.class, "FA_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_SEV_EVT_FA");

		public final IdProperty<SeveranceEventFieldActivity> id = new IdProperty<SeveranceEventFieldActivity>(this, "CI_SEV_EVT_FA", "CI_SEV_EVT_FA_PK", "CI");
	}
}
