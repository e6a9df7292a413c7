/*
 * Stand-in for the host framework: a table (CI_MD_TBL), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Table extends SimpleKeyedBusinessEntity<Table> {

	public static final EntityProperties properties = new EntityProperties();

	public Table_Id getId();

	public Table_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Table> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Table> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<Table> id = new IdProperty<Table>(this, "CI_MD_TBL", "CI_MD_TBL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MD_TBL");
	}
}
