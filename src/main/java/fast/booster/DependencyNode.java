/*
 * Graph node for one component, holding the nodes it depends on and the nodes that depend on it.
 * Edges are added from outside; only dependents can be removed, so isDependentsEmpty reports when
 * every dependent has been taken away. No equals is defined, so the sets compare nodes by
 * identity.
 */
package fast.booster;

import java.util.HashSet;
import java.util.Set;

final class DependencyNode {
  private final Set<DependencyNode> dependencies = new HashSet<>();
  private final Set<DependencyNode> dependents = new HashSet<>();
  private final Component<?> component;

  DependencyNode(Component<?> component) {
    this.component = component;
  }

  /**
   * Returns the live set, not a copy.
   */
  final Set<DependencyNode> getDependencies() {
    return dependencies;
  }

  final void addDependency(DependencyNode dependencyNode) {
    dependencies.add(dependencyNode);
  }

  final Component<?> getComponent() {
    return component;
  }

  final void addDependent(DependencyNode dependent) {
    dependents.add(dependent);
  }

  final void removeDependent(DependencyNode dependent) {
    dependents.remove(dependent);
  }

  final boolean isDependentsEmpty() {
    return dependents.isEmpty();
  }

  final boolean isDependenciesEmpty() {
    return dependencies.isEmpty();
  }
}
