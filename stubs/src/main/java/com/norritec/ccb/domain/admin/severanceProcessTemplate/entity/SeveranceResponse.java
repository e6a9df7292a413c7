/*
 * Stand-in for the host framework: a severance response (CI_SEV_TMPL_RESP), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType;

public interface SeveranceResponse extends CompositeKeyedBusinessEntity<SeveranceResponse> {

	public static final EntityProperties properties = new EntityProperties();

	public SeveranceResponse_Id getId();

	public SeveranceEventType getSeveranceEventType();

	public SeveranceResponse_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SeveranceResponse> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SeveranceResponse> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<SeveranceProcessTemplate> severanceProcessTemplate = new ManyToOnePropertyValue<SeveranceProcessTemplate>(this, "severanceProcessTemplate", "CI_SEV_TMPL_RESP", SeveranceProcessTemplate.class, "SEV_TMPL_CD");

		public final IntegerProperty eventSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "eventSequence", "CI_SEV_TMPL_RESP", "EVT_SEQ", true, 15, 0));

		public final ManyToOnePropertyValue<SeveranceEventType> severanceEventType = new ManyToOnePropertyValue<SeveranceEventType>(this, "severanceEventType", "CI_SEV_TMPL_RESP", SeveranceEventType.class, "SEV_EVT_TYPE_CD");

		public final IdProperty<SeveranceResponse> id = new IdProperty<SeveranceResponse>(this, "CI_SEV_TMPL_RESP", "CI_SEV_TMPL_RESP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SEV_TMPL_RESP");
	}
}
