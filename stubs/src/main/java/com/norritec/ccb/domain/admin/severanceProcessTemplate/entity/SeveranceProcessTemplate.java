/*
 * Stand-in for the host framework: a severance process template (CI_SEV_TMPL), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface SeveranceProcessTemplate extends SimpleKeyedBusinessEntity<SeveranceProcessTemplate> {

	public static final EntityProperties properties = new EntityProperties();

	public SeveranceProcessTemplate_Id getId();

	public Bool getIsAutoCancel();

	public SeveranceProcessTemplateResponses getSeveranceResponses();

	public SeveranceProcessTemplate_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SeveranceProcessTemplate> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SeveranceProcessTemplate> referencingProperty) {
			super(referencingProperty);
		}

		public final BooleanProperty isAutoCancel = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isAutoCancel", "CI_SEV_TMPL", "AUTO_CANCEL_SW", false, 1, 0));

		public final SeveranceResponses severanceResponses = new SeveranceResponses(this, "severanceResponses", "CI_SEV_TMPL_RESP");

		public final IdProperty<SeveranceProcessTemplate> id = new IdProperty<SeveranceProcessTemplate>(this, "CI_SEV_TMPL", "CI_SEV_TMPL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SEV_TMPL");

		public static class SeveranceResponses extends ChildCollectionProperty {

			SeveranceResponses(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return SeveranceResponse.properties;
			}
		}
	}
}
