/*
 * Stand-in for the host framework: a version of an algorithm (CI_ALG_VER), keyed by the algorithm
 * and its effective date; its soft parameters are the CI_ALG_PARM rows of the same key.
 */
package com.norritec.base.domain.common.algorithm;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AlgorithmVersion extends CompositeKeyedBusinessEntity<AlgorithmVersion> {

	public static final EntityProperties properties = new EntityProperties();

	public AlgorithmVersion_Id getId();

	public Algorithm fetchIdAlgorithm();

	public Date fetchIdEffectiveDate();

	public AlgorithmVersion_DTO getDTO();

	/** The soft parameter of the sequence (1 = the first), null when it has no row. */
	public default AlgorithmParameter getParameterAt(int sequence) {
		return new AlgorithmParameter_Id(this, BigInteger.valueOf(sequence)).getEntity();
	}

	public static class EntityProperties extends PropertyHolder<AlgorithmVersion> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AlgorithmVersion> referencingProperty) {
			super(referencingProperty);
		}

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_ALG_VER", "EFFDT", true, 10, 0));

		public final ManyToOnePropertyValue<Algorithm> algorithm = new ManyToOnePropertyValue<Algorithm>(this, "algorithm", "CI_ALG_VER", Algorithm.class, "ALG_CD");

		public final IdProperty<AlgorithmVersion> id = new IdProperty<AlgorithmVersion>(this, "CI_ALG_VER", "CI_ALG_VER_PK", "CI");
	}
}
