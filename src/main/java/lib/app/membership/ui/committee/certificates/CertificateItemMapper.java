package lib.app.membership.ui.committee.certificates;

import androidx.arch.core.util.Function;

import com.calvera.membership.data.model.entity.CommitteeCertificate;

/**
 * Makes a list row of each certificate of a page (Pagination.convert).
 */
public class CertificateItemMapper implements Function<CommitteeCertificate, CertificateItem> {

    public final Object owner;

    public CertificateItemMapper(Object owner) {
        this.owner = owner;
    }

    @Override
    public CertificateItem apply(CommitteeCertificate certificate) {
        return new CertificateItem(certificate);
    }
}
