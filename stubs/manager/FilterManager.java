// Stand-in: the video-effect library's filter manager under FilterActivity's name
// (filterconfig.FilterManager; getInstance() returns its one instance).
package manager;

public class FilterManager extends filterconfig.FilterManager {
}
