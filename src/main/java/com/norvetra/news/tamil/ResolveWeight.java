/*
 * Pairs a resolved share target with a float weight so targets can be ranked. Equality, hashing
 * and ordering use only the weight, so two different targets with equal weights compare equal.
 */
package com.norvetra.news.tamil;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class ResolveWeight implements Comparable<ResolveWeight> {

    final ShareTargetModel owner;

    public final ResolveInfo resolveInfo;

    public float weight;

    public ResolveWeight(ShareTargetModel owner, ResolveInfo info) {
        this.owner = owner;
        this.resolveInfo = info;
    }

    @Override
    public final int hashCode() {
        return 31 + Float.floatToIntBits(this.weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            ResolveWeight other = (ResolveWeight) obj;
            if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(other.weight)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int compareTo(ResolveWeight other) {
        // Subtracting raw float bits orders non-negative weights largest first. For example, 2.0f
        // (0x40000000) against 1.0f (0x3F800000) puts 2.0f ahead.
        return Float.floatToIntBits(other.weight) - Float.floatToIntBits(this.weight);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("resolveInfo:").append(this.resolveInfo.toString());
        // BigDecimal prints the float's exact binary value; for example, 0.1f shows as
        // 0.100000001490116119384765625.
        sb.append("; weight:").append(new BigDecimal(this.weight));
        sb.append("]");
        return sb.toString();
    }
}
