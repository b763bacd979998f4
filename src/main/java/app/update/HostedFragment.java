/*
 * Empty subclass of EulaUtils. It adds no members and keeps everything it inherits.
 */
package app.update;

import eula.EulaUtils;

public final class HostedFragment extends EulaUtils {}
