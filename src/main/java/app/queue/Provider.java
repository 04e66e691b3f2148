/*
 * Contract for any object that can hand out a Source.
 */
package app.queue;

import base.Source;

public interface Provider {
    Source getSource();
}
