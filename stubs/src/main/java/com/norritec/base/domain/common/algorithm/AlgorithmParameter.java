/*
 * Stand-in for the host framework: a soft parameter of an algorithm version (CI_ALG_PARM), keyed
 * by the version (ALG_CD, EFFDT) and its sequence (1 = the first).
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AlgorithmParameter extends CompositeKeyedBusinessEntity<AlgorithmParameter> {

	public static final EntityProperties properties = new EntityProperties();

	public AlgorithmParameter_Id getId();

	public String getValue();

	public AlgorithmParameter_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AlgorithmParameter> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AlgorithmParameter> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "CI_ALG_PARM", "ALG_PARM_VAL", false, 254, 0));

		public final ManyToOnePropertyValue<Algorithm> algorithm = new ManyToOnePropertyValue<Algorithm>(this, "algorithm", "CI_ALG_PARM", Algorithm.class, "ALG_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_ALG_PARM", "EFFDT", true, 10, 0));

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ALG_PARM", "SEQ_NUM", true, 3, 0));

		public final IdProperty<AlgorithmParameter> id = new IdProperty<AlgorithmParameter>(this, "CI_ALG_PARM", "CI_ALG_PARM_PK", "CI");
	}
}
