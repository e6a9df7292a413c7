/*
 * Stand-in for the host framework: a field (CI_MD_FLD), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Field extends SimpleKeyedBusinessEntity<Field> {

	public static final EntityProperties properties = new EntityProperties();

	public Field_Id getId();

	public Field_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Field> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Field> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<DataTypeLookup> dataType = new LookupProperty<DataTypeLookup>(new SinglePropertyStaticMetadata(this, "dataType", "CI_MD_FLD", "DATA_TYPE_FLG", false, 4, 0));

		public final IntegerProperty fieldPrecision = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fieldPrecision", "CI_MD_FLD", "FLD_PRECISION", false, 5, 0));

		public final IntegerProperty fieldScale = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fieldScale", "CI_MD_FLD", "FLD_SCALE", false, 5, 0));

		public final IdProperty<Field> id = new IdProperty<Field>(this, "CI_MD_FLD", "CI_MD_FLD_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MD_FLD");
	}
}
