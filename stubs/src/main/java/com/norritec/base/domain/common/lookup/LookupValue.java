/*
 * Stand-in for the host framework: a lookup value (CI_LOOKUP_VAL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface LookupValue extends CompositeKeyedBusinessEntity<LookupValue> {

	public static final EntityProperties properties = new EntityProperties();

	public LookupValue_Id getId();

	public String getValueName();

	public String fetchIdFieldValue();

	public LookupValue_DTO getDTO();

	/** The value's row in the language table CI_LOOKUP_VAL_L. */
	public default LookupValue_Language fetchLanguageEntity() {
		String description = HostRows.languageDescription("CI_LOOKUP_VAL", getId());
		return () -> description;
	}

	/** The description in the language table CI_LOOKUP_VAL_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_LOOKUP_VAL", getId());
	}

	public static class EntityProperties extends PropertyHolder<LookupValue> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<LookupValue> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<LookupField> field = new ManyToOnePropertyValue<LookupField>(this, "field", "CI_LOOKUP_VAL", LookupField.class, "FIELD_NAME");

		public final StringProperty fieldValue = new StringProperty(new SinglePropertyStaticMetadata(this, "fieldValue", "CI_LOOKUP_VAL", "FIELD_VALUE", true, 30, 0));

		public final StringProperty valueName = new StringProperty(new SinglePropertyStaticMetadata(this, "valueName", "CI_LOOKUP_VAL", "VALUE_NAME", false, 4000, 0));

		public final IdProperty<LookupValue> id = new IdProperty<LookupValue>(this, "CI_LOOKUP_VAL", "CI_LOOKUP_VAL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_LOOKUP_VAL");
	}
}
