/*
 * Stand-in for the host framework: a lookup field (CI_LOOKUP_FIELD), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface LookupField extends SimpleKeyedBusinessEntity<LookupField> {

	public static final EntityProperties properties = new EntityProperties();

	public LookupField_Id getId();

	public LookupFieldLookups getLookups();

	public LookupField_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<LookupField> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<LookupField> referencingProperty) {
			super(referencingProperty);
		}

		public final Lookups lookups = new Lookups(this, "lookups", "CI_LOOKUP_VAL");

		public final IdProperty<LookupField> id = new IdProperty<LookupField>(this, "CI_LOOKUP_FIELD", "CI_LOOKUP_FIELD_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_LOOKUP_FIELD");

		public static class Lookups extends ChildCollectionProperty {

			Lookups(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return LookupValue.properties;
			}
		}
	}
}
